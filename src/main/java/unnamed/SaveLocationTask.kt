/*
 * Saves the view model's country and city, then reports success through statusEvents or shows the
 * failure's error in a toast.
 */
package unnamed

import android.widget.Toast

class SaveLocationTask(private val viewModel: LocationViewModel){
    suspend fun run(){
        val response = viewModel.dataSource.saveLocation(viewModel.countryId,viewModel.cityId)
        // Cleared before branching, so a failure also ends loading.
        viewModel.loading.postValue(false)
        when(response){
            is Result2.Success -> {
                viewModel.statusEvents.postValue(true)
            }
            is Result2.Failure -> {
                Toast.makeText(viewModel.application, response.error, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
