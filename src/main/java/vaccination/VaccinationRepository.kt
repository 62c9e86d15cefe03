/*
 * A thin repository. It forwards the user's preferences to the shared remote data source and
 * returns whatever that suspending call returns.
 */
package vaccination

import app.network.BaseRemoteDataSource
import com.android.zero.vaccination.data.UserOperator

/** Auto-booking registration of a user's vaccination preferences with the backend. */
class VaccinationRepository {
    suspend fun registerForAutoVaccination(operator: UserOperator) =
        BaseRemoteDataSource.asyncRegisterForAutoVaccination(operator)
}
