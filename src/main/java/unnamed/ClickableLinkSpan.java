package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import androidx.fragment.app.FragmentActivity;

public final class ClickableLinkSpan extends ClickableSpan {
    public final FragmentActivity action;

    public ClickableLinkSpan(FragmentActivity fragmentHost) {
        this.action = fragmentHost;
    }

    @Override
    public void onClick(View widget) {
        Extensions.onLinkClicked(this.action);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
        textPaint.setFakeBoldText(true);
    }
}
