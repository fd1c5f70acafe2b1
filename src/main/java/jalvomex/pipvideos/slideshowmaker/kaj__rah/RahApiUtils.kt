package jalvomex.pipvideos.slideshowmaker.kaj__rah

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface RahApiUtils {
    /**
     * The whole relative path is passed in as one argument and resolved against the Retrofit base
     * URL.
     */
    @GET("{fullUrl}")
    fun getPowersTcs(@Path("fullUrl") fullUrl: String?): Call<RahSettingsModel?>
}
