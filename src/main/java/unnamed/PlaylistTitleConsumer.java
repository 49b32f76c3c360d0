package unnamed;

import android.widget.TextView;

import java.util.function.Consumer;

/**
 * Receives a playlist string and hands it to the fragment's title view or adapter, selected by {@code type}.
 */
public final class PlaylistTitleConsumer<T> implements Consumer {

    public final int type;

    public final Object target;

    public PlaylistTitleConsumer(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public final void accept(Object value) {
        switch (type) {
            case 0: {
                String key = (String) value;
                TextView textView = (TextView) ((PlaylistFragment) target).requireView().findViewById(ViewIds.playlistTitleTextView);
                textView.setText(key);
                break;
            }
            case 1: {
                String key = (String) value;
                ((PlaylistFragment) target).onPlaylistAction(key);
                break;
            }
            default:
                throw null;
        }
    }
}
