/*
 * Password-restore screen built on the ViewModelFragment lifecycle: it supplies its layout and
 * view-model class, and once the view exists it wires the recover and back buttons, an email text
 * watcher and the progress bar style. The view model's status LiveData is passed to a DialogOwner.
 * Views are found through a per-id cache that is emptied when the view is destroyed.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

import mix.mixupload.R;

// Referenced classes of package unnamed:
//            ViewModelFragment, RestorePasswordViewModel, Feature, 
//            DialogOwner, ViewIds, ButtonClickListener, EmailTextWatcher

public final class RestorePasswordFragment extends ViewModelFragment<RestorePasswordViewModel>
{

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		if(viewCache != null)
			viewCache.clear();
	}

	@Override
	public Class<RestorePasswordViewModel> getViewModelClass()
	{
		return RestorePasswordViewModel.class;
	}

	@Override
	public void observeViewModel()
	{
		// Observing with the view lifecycle owner stops delivery when the view is destroyed, even
		// though the fragment instance itself is retained.
		getViewModel().getStatus().observe(getViewLifecycleOwner(), new DialogOwner(this));
	}

	/**
	 * Returns null while no view exists; a null found by findViewById is stored but treated as a
	 * miss, so it is looked up again on the next call.
	 */
	public View findViewCached(int id)
	{
		if(viewCache == null)
			viewCache = new HashMap();
		View viewById = (View) viewCache.get(Integer.valueOf(id));
		if(viewById == null)
		{
			View rootView = getView();
			if(rootView == null)
				return null;
			viewById = rootView.findViewById(id);
			viewCache.put(Integer.valueOf(id), viewById);
		}
		return viewById;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		// The super call runs first, so the base LiveData observer and observeViewModel are in
		// place before the listeners are attached.
		super.onViewCreated(view, savedInstanceState);
		((Button) findViewCached(ViewIds.recoverButton)).setOnClickListener(new ButtonClickListener(0, this));
		((TextInputEditText) findViewCached(ViewIds.emailEditText)).addTextChangedListener(new EmailTextWatcher(this));
		((ImageButton) findViewCached(ViewIds.backButton)).setOnClickListener(new ButtonClickListener(1, this));
		ProgressBarUtils.applyStyle((ProgressBar) findViewCached(ViewIds.progressBar), null, 1);
	}

	/**
	 * Overriding the base hook makes the base onDestroyView empty this class's map rather than the
	 * base map.
	 */
	@Override
	public void clearViewCache()
	{
		if(viewCache != null)
			viewCache.clear();
	}

	public HashMap viewCache;

	@Override
	public int getLayoutRes()
	{
		return R.layout.fragment_restore_password_new;
	}
}
