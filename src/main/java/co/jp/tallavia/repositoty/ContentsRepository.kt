/*
 * Fetches category lists, the subcategories of a category, paged contents of a category and one
 * content's detail from ServiceApi. All four suspend methods share one shape: they call the api
 * inside try, hand the returned response to responseHandler.handleSuccess, and turn any Exception
 * into a Resource with handleException, so callers read success or failure from the Resource
 * rather than catching. CLIENT_ID goes with every call, and where DEVICE_TOKEN is sent, a null one
 * goes as an empty string.
 */
package co.jp.tallavia.repositoty

import co.jp.tallavia.model.contents.category.Categorys
import co.jp.tallavia.model.contents.content.Contents
import co.jp.tallavia.model.contents.detail.ContentDetail
import co.jp.tallavia.network.ServiceApi
import co.jp.tallavia.network.handle.Resource
import co.jp.tallavia.network.handle.ResponseHandler
import co.jp.tallavia.utils.CLIENT_ID
import co.jp.tallavia.utils.DEVICE_TOKEN
import co.jp.tallavia.utils.USER_ID

class ContentsRepository constructor(
    private val api: ServiceApi,
    private val responseHandler: ResponseHandler
) {

    /**
     * userId defaults to null and is forwarded unchanged, so callers may leave it out.
     */
    suspend fun fetchCategorys(objectID: Int, userId: Int? = null): Resource<Categorys> {
        return try {
            responseHandler.handleSuccess(
                api.getCategorys(
                    client_id = CLIENT_ID,
                    object_id = objectID,
                    deviceToken = DEVICE_TOKEN ?: "",
                    userId = userId
                )
            )
        } catch (e: Exception) {
            // Any Exception thrown by the api call ends up here, so the method returns a Resource
            // instead of throwing.
            responseHandler.handleException(e)
        }
    }

    /**
     * idOfLargeCategory is sent as the api's id argument, while objectID and the optional userId
     * are forwarded as in fetchCategorys.
     */
    suspend fun fetchSubCategorysById(
        idOfLargeCategory: Int,
        objectID: Int,
        userId: Int? = null
    ): Resource<Categorys> {
        return try {
            responseHandler.handleSuccess(
                api.getSubCategorysById(
                    client_id = CLIENT_ID,
                    id = idOfLargeCategory,
                    object_id = objectID,
                    deviceToken = DEVICE_TOKEN ?: "",
                    userId = userId
                )
            )
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * Unlike the category fetches, the user comes from the global USER_ID rather than a parameter.
     * limit and offset pass through unchanged, so limit = 20 and offset = 40 are sent as 20 and
     * 40, and a null subCategoryId is forwarded as null.
     */
    suspend fun getContentOfCategory(
        categoryId: Int,
        subCategoryId: Int?,
        limit: Int,
        offset: Int,
        objectID: Int
    ): Resource<Contents> {
        return try {
            responseHandler.handleSuccess(
                api.getContentsOfCategory(
                    client_id = CLIENT_ID,
                    category_id = categoryId,
                    subcategory_id = subCategoryId,
                    limit = limit,
                    offset = offset,
                    object_id = objectID,
                    user_id = USER_ID,
                    device_token = DEVICE_TOKEN ?: ""
                )
            )
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * Only the client id, id and objectId are sent here, with no device token or user id.
     */
    suspend fun getContentDetail(id: Int, objectID: Int): Resource<ContentDetail> {
        return try {
            responseHandler.handleSuccess(
                api.getContentDetail(
                    client_id = CLIENT_ID,
                    id = id,
                    object_id = objectID
                )
            )
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }
}
