/*
 * Shows either a remote page or inline HTML, taken from the fragment arguments, in a WebView, with
 * a loading view visible while a page loads.
 */
package app.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanbenia.jigong.R;

public class WebPageFragment extends Fragment {
    public WebView webView;
    public View loadingView;

    public WebPageFragment() {
        super(R.layout.activity_smartapp_webpage);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        webView = view.findViewById(R.id.web_view);
        loadingView = view.findViewById(R.id.loading);
        // Installed before any load, so the first page also toggles the loading view and links
        // open inside this WebView instead of going to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadingView.setVisibility(View.VISIBLE);
            }
        });

        Bundle args = getArguments();
        if (args != null) {
            String url = args.getString("extra_url");
            // A non-empty extra_url wins, and extra_data is used only otherwise; with neither,
            // nothing loads and the loading view keeps the visibility set in the layout.
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            } else {
                String data = args.getString("extra_data");
                if (!TextUtils.isEmpty(data)) {
                    // A null base URL falls back to about:blank, so relative links in the HTML do
                    // not resolve against any site.
                    webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                }
            }
        }
    }
}
