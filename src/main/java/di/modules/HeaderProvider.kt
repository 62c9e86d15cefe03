/*
 * Holds the Koin modules the app starts and builds the per-user header map. mapperModule registers
 * view models, created per owner, and the analytics singletons. networkModule builds one Retrofit
 * over ApiClient's HTTP client with JsonMapper's Gson, plus the APIs, repositories, preferences
 * and two named dispatchers. getHeaders reads the stored values again on each call, and
 * HeaderInterceptor calls it for every request.
 */
package di.modules

import android.content.Context
import app.network.ApiClient
import app.utils.AppPreferences
import data.json.JsonMapper
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Koin modules started by the application, and the headers that identify this user to the
 * backend on every request and web page.
 */
object HeaderProvider {
    val mapperModule = module {
        viewModel { MainViewModelDefinition(this, it) }
        viewModel { OnBoardingViewModelDefinition(this, it) }
        viewModel { PostViewModelDefinition(this, it) }
        viewModel { ProfileViewModelDefinition(this, it) }
        viewModel { EditProfileViewModelDefinition(this, it) }
        viewModel { VaccinationViewModelDefinition(this, it) }
        single { AnalyticsWrapperDefinition(this, it) }
        single { FirebaseAnalyticsDefinition(this, it) }
    }

    val networkModule = module {
        // Built once, on first request, then shared.
        single<Retrofit> {
            Retrofit.Builder().baseUrl("https://api.backend.example/")
                .addConverterFactory(GsonConverterFactory.create(JsonMapper.gson))
                .client(ApiClient.createHttpClient()).build()
        }
        single { OnBoardApiDefinition(this, it) }
        single { OnBoardRepositoryDefinition(this, it) }
        single { PostApiDefinition(this, it) }
        single { PostRepositoryDefinition(this, it) }
        single { PreferencesDefinition(this, it) }
        single { PreferencesEditorDefinition(this, it) }
        // Consumers must ask with the same qualifier, named("io") or named("main"), to get the
        // matching dispatcher.
        single(named("io")) { DispatcherDefinition(this, it) }
        single(named("main")) { CoroutineDispatcherDefinition(this, it) }
    }

    fun getHeaders(context: Context): Map<String, String> {
        val headers = HashMap<String, String>()
        // Identity headers are added only when a value is stored. For example, a guest with no uid
        // or token sends just gid and lang.
        AppPreferences.getGuestId(context)?.let { headers["gid"] = it }
        AppPreferences.getUid(context)?.let { headers["uid"] = it }
        AppPreferences.getAuthToken(context)?.let { headers["token"] = it }
        headers["lang"] = AppPreferences.getSelectedLanguage(context)
        return headers
    }
}
