/*
 * Base for fragments driven by a view model. onCreate retains the instance, gets the subclass's
 * view-model class from a provider scoped to this fragment, and restores any saved state into it.
 * onViewCreated then observes the model's LiveData and calls the subclass's observeViewModel. The
 * host context must implement FragmentListener, and that reference is dropped on detach.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

// Referenced classes of package unnamed:
//            Fragment, BaseViewModel, FragmentListener, ViewModelObserver

public abstract class ViewModelFragment<T extends BaseViewModel> extends Fragment
{

	public ViewModelFragment()
	{
	}

	@Override
	public void onDestroyView()
	{
		// The cached views are dropped once the view is gone.
		super.onDestroyView();
		clearViewCache();
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		listener = null;
	}

	public final T getViewModel()
	{
		T model = viewModel;
		if(model == null)
		{
			// Reading the model before onCreate throws an uninitialized-property exception; the
			// throw null after it is never reached.
			Intrinsics.throwUninitializedPropertyAccessException("viewModel");
			throw null;
		}
		return model;
	}

	public abstract Class<T> getViewModelClass();

	public abstract void observeViewModel();

	public FragmentListener listener;
	public T viewModel;
	public HashMap viewCache2;

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		// Throws ClassCastException if the host does not implement FragmentListener.
		listener = (FragmentListener) context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		setRetainInstance(true);
		// The provider hands back the same instance for this owner across configuration changes,
		// so the model's state outlives recreation.
		viewModel = (T) new ViewModelProvider(this).get(getViewModelClass());
		if(savedInstanceState != null)
			getViewModel().restoreState(savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		// Only the view model's saveState writes into outState; super is not called here.
		getViewModel().saveState(outState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// attachToRoot is false because the fragment manager adds the view to the container
		// itself.
		return inflater.inflate(getLayoutRes(), container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		getViewModel().getLiveData().observe(getViewLifecycleOwner(), new ViewModelObserver(this));
		observeViewModel();
	}

	public void clearViewCache()
	{
		if(viewCache2 != null)
			viewCache2.clear();
	}

	public abstract int getLayoutRes();

}
