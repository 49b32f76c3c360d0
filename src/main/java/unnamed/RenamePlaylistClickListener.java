/*
 * Opens a rename dialog for the playlist in the clicked row. It walks from the view holder to its
 * adapter, then to the adapter's listener fragment, then to the playlist at the row's adapter
 * position, and shows an EditText prefilled with that name.
 */
package unnamed;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import mix.mixupload.R;

public final class RenamePlaylistClickListener implements View.OnClickListener {

    public final PlaylistViewHolder pres;

    @Override
    public final void onClick(View v) {
        PlaylistItemCallback callback = PlaylistViewHolder.getCallback(pres);
        int position = pres.getAdapterPosition();
        // Both casts assume the callback is a PlaylistAdapter whose listener is a
        // PlaylistsDrawerFragment, and any other type throws ClassCastException.
        PlaylistAdapter adapter = (PlaylistAdapter) callback;
        PlaylistActionListener actionListener = adapter.listener;
        Playlist e = adapter.items.get(position);
        PlaylistsDrawerFragment m = (PlaylistsDrawerFragment) actionListener;
        Context context = m.getContext();
        // A fragment that is not attached has no context, and then the click does nothing.
        if (context != null) {
            String name = e.name;

            EditText input = new EditText(context);
            input.setText(name);
            // Places the cursor after the existing name.
            input.setSelection(name.length());
            // Input passes PlaylistNameInputFilter and is cut at 100 characters.
            input.setFilters(new InputFilter[]{new PlaylistNameInputFilter(), new InputFilter.LengthFilter(100)});

            // OK hands the input, fragment and playlist to RenameClickListener, while cancel just
            // dismisses. The dialog cannot be cancelled by back or an outside tap.
            RenameClickListener clickListener = new RenameClickListener(input, m, e);
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
            alertBuilder.setTitle(R.string.rename_playlist);
            alertBuilder.setView(input);
            alertBuilder.setPositiveButton(android.R.string.ok, clickListener);
            alertBuilder.setNegativeButton(android.R.string.cancel, null);
            alertBuilder.setCancelable(false);
            alertBuilder.show();
        }
    }

    public RenamePlaylistClickListener(PlaylistViewHolder pres) {
        this.pres = pres;
    }
}
