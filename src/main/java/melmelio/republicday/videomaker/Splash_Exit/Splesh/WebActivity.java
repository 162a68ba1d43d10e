/*
 * Creates a WebView in code, makes it the whole screen, and loads Glob.privacy_link, which Glob
 * points at a page in the app's assets.
 */
package melmelio.republicday.videomaker.Splash_Exit.Splesh;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import melmelio.republicday.videomaker.Splash_Exit.TokanData.Glob;

/**
 * Shows the privacy policy page.
 */
public class WebActivity extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(Glob.privacy_link);
    }
}
