/*
 * A clickable span that opens the terms page in a browser and draws its text bold, without the
 * usual link underline.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import androidx.fragment.app.FragmentActivity;

import mix.mixupload.R;

public final class TermsSpan extends ClickableSpan {
    public final FragmentActivity action;

    public TermsSpan(SignUpFragment fragmentHost) {
        // requireActivity throws unless the fragment is attached, so the span must be built after
        // attachment.
        this.action = fragmentHost.requireActivity();
    }

    @Override
    public void onClick(View widget) {
        this.action.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.action.getString(R.string.terms_url))));
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
        textPaint.setFakeBoldText(true);
    }
}
