/*
 * Built on BaseFragment3, which takes its view model class, layout and screen key from the
 * overrides below; only the two click listeners are wired, once the view exists.
 */
package unnamed

import android.view.View
import android.os.Bundle
import mix.mixupload.R

/**
 * Confirms a new ticket; the button leads to the ticket list.
 */
class TicketCreatedFragment : BaseFragment3<SupportViewModel>() {

  override fun getViewModelClass(): Class<SupportViewModel> = SupportViewModel::class.java

  override fun getLayoutId(): Int = R.layout.fragment_ticket_created

  override fun getScreenKey(): String = "TICKET_CREATED_SCREEN_KEY"

  /**
   * Nothing on this screen reacts to view model state, so there is nothing to observe.
   */
  override fun observeViewModel() {}

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.findViewById<View>(ViewIds.backButton).setOnClickListener { navigateBack() }
    view.findViewById<View>(ViewIds.goToTicketsButton).setOnClickListener { viewModel.openTicketsDrawer() }
  }

  companion object {
    @JvmStatic
    fun newInstance(): TicketCreatedFragment = TicketCreatedFragment()
  }
}
