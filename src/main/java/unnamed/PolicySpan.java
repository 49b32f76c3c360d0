/*
 * A clickable span for the sign-up text. A tap opens the policy URL, read from string resources,
 * through a view intent, and the span draws its text bold without an underline.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import androidx.fragment.app.FragmentActivity;

import mix.mixupload.R;

public final class PolicySpan extends ClickableSpan {
    public final FragmentActivity link;

    public PolicySpan(SignUpFragment link) {
        // The activity is taken at construction, so the fragment must already be attached;
        // requireActivity throws otherwise.
        this.link = link.requireActivity();
    }

    @Override
    public void onClick(View view) {
        this.link.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.link.getString(R.string.policy_url))));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setFakeBoldText(true);
    }
}
