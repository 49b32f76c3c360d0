package unnamed

/** What a row of the user search reports: its friend button, or a tap on the row itself. */
interface RequestCallbacks {
    fun onChangeStatus(item: UserUiModel)

    fun onUpdateStatus(item: UserUiModel)
}
