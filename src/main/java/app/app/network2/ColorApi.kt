package app.network2

import com.melnelia.housecolor.bean.ColorBean
import com.melnelia.housecolor.bean.InitBean
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 颜色相关接口
 */
interface ColorApi {

    /**
     * 获取颜色列表
     * GET /api/client/21212121hous/
     */
    @GET("api/client/21212121hous/")
    suspend fun fetchColorList(
        @Query("app_id") appId: Int,
        @Query("t_stamp") tStamp: Long,
        @Query("t_zone") tZone: String,
        @Query("num") num: Int,
        @Query("start") start: Int,
        @Query("type") type: String,
        @Query("back") back: String
    ): List<ColorBean>?

    /**
     * 获取分类下颜色列表
     * GET /api/client/2121housec/
     */
    @GET("api/client/2121housec/")
    suspend fun fetchCategoryColors(
        @Query("cate_id") cateId: Long,
        @Query("t_stamp") tStamp: Long,
        @Query("t_zone") tZone: String,
        @Query("num") num: Int,
        @Query("start") start: Int,
        @Query("type") type: String,
        @Query("back") back: String
    ): List<ColorBean>?
    /**
     * 根据类型获取颜色列表
     * GET /api/client/COLOR212/
     */
    @GET("api/client/COLOR212/")
    suspend fun fetchColorsByType(
        @Query("app_id") appId: Int,
        @Query("t_stamp") tStamp: Long,
        @Query("t_zone") tZone: String,
        @Query("type") type: String,
        @Query("back") back: String
    ): List<ColorBean>?
    /**
     * 初始化接口
     * GET /api/client/21housecolo/
     */
    @GET("api/client/21housecolo/")
    suspend fun fetchInitConfig(
        @Query("app_id") appId: Int,
        @Query("app_version") appVersion: String,
        @Query("t_stamp") tStamp: Long,
        @Query("t_zone") tZone: String,
        @Query("lang") lang: String,
        @Query("type") type: String,
        @Query("back") back: String
    ): InitBean?

    /**
     * 根据颜色ID获取颜色详情
     * GET /api/client/WINT/
     */
    @GET("api/client/WINT/")
    suspend fun fetchColorDetail(
        @Query("app_id") appId: Int,
        @Query("color_id") colorId: String,
        @Query("t_stamp") tStamp: Long,
        @Query("t_zone") tZone: String,
        @Query("type") type: String,
        @Query("back") back: String
    ): ColorBean?
}
