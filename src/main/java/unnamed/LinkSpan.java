package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class LinkSpan extends ClickableSpan {
    public final FragmentHost link;

    public LinkSpan(FragmentHost link) {
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        ResultKt.openLink(this.link);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setFakeBoldText(true);
    }
}
