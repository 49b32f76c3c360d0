package unnamed

suspend fun MyProfileInteractor.changeGender(info: Boolean) {
        // This cast throws unless the data source is a ProfileDataSource.
        val dataSource = repository.dataSource as ProfileDataSource
        // true sends "M" and false sends "F".
        val gender: String = if (info) {
            "M"
        } else
            "F"
        val token = repository.getToken()
        dataSource.execute(dataSource.api.changeGender(token, gender, requestParams()), dataSource.handler)
    }
