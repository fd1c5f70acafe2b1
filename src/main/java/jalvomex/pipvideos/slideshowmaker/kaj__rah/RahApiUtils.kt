package jalvomex.pipvideos.slideshowmaker.kaj__rah

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface RahApiUtils {
    /**
     * The whole relative path is passed in as one argument and resolved against the Retrofit base
     * URL. It is taken as already encoded, so its slashes stay segment separators.
     */
    @GET("{fullUrl}")
    fun getPowersTcs(@Path(value = "fullUrl", encoded = true) fullUrl: String?): Call<RahSettingsModel?>
}
