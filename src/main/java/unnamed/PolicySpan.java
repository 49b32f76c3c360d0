package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import mix.mixupload.R;

/** The policy link in the sign-up screen's agreement text: opens the page in the browser. */
public final class PolicySpan extends ClickableSpan {
    public final SignUpFragment fragment;

    public PolicySpan(SignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.policy_url))));
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setColor(fragment.getResources().getColor(R.color.colorAccent));
    }
}
