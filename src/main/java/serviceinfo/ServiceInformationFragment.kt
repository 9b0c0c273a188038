/*
 * Builds its view in code as a bare TextView, with no layout file and no use of the container. The
 * text is the version name followed by the build number in parentheses; for example, name X and
 * build 12 give "X (12)".
 */
package serviceinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import buildinfo.AppConfig

/** The About screen's service information: the app's version and build number. */
class ServiceInformationFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { text = "${AppConfig.versionName} (${AppConfig.buildNumber})" }
}
