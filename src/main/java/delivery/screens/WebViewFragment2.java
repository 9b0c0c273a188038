/*
 * Displays a web page: newInstance stores the URL, title and a copy-blocking flag in the
 * arguments, onCreate reads them back, and onCreateView loads the URL into a WebView with
 * JavaScript enabled. When the flag is set, long presses are intercepted so they don't reach the
 * WebView's own long-press handling.
 */
package delivery.screens;

import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.ViewIds;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zenberel.delivery.client.ui.BaseFragment;

/**
 * Фрагмент, предназначенный для отображения html контента
 */
public class WebViewFragment2 extends BaseFragment {
    private String url;
    private String title;
    /**
     * When true, long presses on the WebView are consumed and long-clicking is turned off.
     */
    private boolean blockCopy;

    public static WebViewFragment2 newInstance(String url, String title, boolean blockCopy) {
        WebViewFragment2 fragment = new WebViewFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("FRAGMENT_ARGUMENT_URL", url);
        bundle.putString("FRAGMENT_ARGUMENT_TITLE", title);
        bundle.putBoolean("FRAGMENT_BLOCK_COPY", blockCopy);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getScreenName() {
        return "web_view_screen";
    }

    @Override
    public Integer getNavigationIconRes() {
        return ResourceIds.navigationIcon;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // All three values are read only when the URL key is present; otherwise url and title stay
        // null and blockCopy stays false.
        if (bundle != null && bundle.containsKey("FRAGMENT_ARGUMENT_URL")) {
            url = bundle.getString("FRAGMENT_ARGUMENT_URL", "");
            title = bundle.getString("FRAGMENT_ARGUMENT_TITLE", "");
            blockCopy = bundle.getBoolean("FRAGMENT_BLOCK_COPY", false);
        }
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(LayoutIds.webView, container, false);
        WebView webView = (WebView) root.findViewById(ViewIds.webView);
        // Debug log under the tag "loadingUrl" with a message such as "onCreateView: " followed by
        // the URL.
        String loadingUrl = "loadingUrl";
        StringBuilder builder = new StringBuilder();
        String url2 = url;
        StringBuilder stringBuilder = builder.append("onCreateView: ");
        String message = stringBuilder.append(url2).toString();
        Log.d(loadingUrl, message);

        webView.loadUrl(url);

        // Both steps apply together: the listener swallows any long press that still arrives, and
        // setLongClickable(false) turns long-clicking off.
        if (blockCopy) {
            webView.setOnLongClickListener(v -> consumeLongClick(v));
            webView.setLongClickable(false);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        return root;
    }

    /**
     * Returning true marks the long press as handled, so no further long-click handling runs for
     * it.
     */
    private static boolean consumeLongClick(View view) {
        return true;
    }
}
