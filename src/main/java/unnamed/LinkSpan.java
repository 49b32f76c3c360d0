package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import androidx.fragment.app.FragmentActivity;

public final class LinkSpan extends ClickableSpan {
    public final FragmentActivity link;

    public LinkSpan(FragmentActivity link) {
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
