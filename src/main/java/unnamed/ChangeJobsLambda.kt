/*
 * When invoked, passes the stored SubGenreItem list to updatePushSubscriptions on the interactor's
 * accountRepository.
 */
package unnamed

class ChangeJobsLambda
	(private val interactor: MyProfileInteractor,
	 private val jobs: List<mix.mixupload.presentation.main.genre.SubGenreItem>) {
	suspend operator fun invoke() {
		with(interactor) {
			accountRepository.updatePushSubscriptions(jobs)
		}
	}
}
