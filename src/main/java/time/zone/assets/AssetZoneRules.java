/*
 * Loads time zone rules from an app asset file and registers them as a zone rules provider when
 * the ThreeTen backport initializes its providers.
 */
package time.zone.assets;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

final class AssetZoneRules extends ZoneRulesInitializer {

    private final Context context;
    private final String assetPath;

    AssetZoneRules(Context context, String assetPath) {
        this.context = context;
        this.assetPath = assetPath;
    }

    @Override
    protected void initializeProviders() {
        InputStream inputStream = null;
        TzdbZoneRulesProvider provider;
        try {
            // The provider is built from the open stream, and the stream is closed in finally
            // whether or not that succeeds.
            inputStream = context.getAssets().open(assetPath);
            provider = new TzdbZoneRulesProvider(inputStream);
        } catch (IOException e) {
            // A missing or unreadable asset stops initialization with an unchecked exception.
            throw new IllegalStateException(assetPath + " missing from assets", e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ioe) {
                    // ignored
                }
            }
        }
        // Registration happens only after the provider has been built and the stream closed.
        ZoneRulesProvider.registerProvider(provider);
    }
}
