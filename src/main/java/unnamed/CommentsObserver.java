package unnamed;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Puts the loaded comments into the current track screen's list.
 */
public final class CommentsObserver implements Observer<List<CommentUiModel>> {
    public final CurrentTrackFragment2 fragment;

    public CommentsObserver(CurrentTrackFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<CommentUiModel> comments) {
        fragment.getAdapter().update(comments);
    }
}
