package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableLinkSpan extends ClickableSpan {
    public final FragmentHost action;

    public ClickableLinkSpan(FragmentHost fragmentHost) {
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
