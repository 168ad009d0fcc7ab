/*
 * Declares the Retrofit GET for access rights; the query value is a single asset id or a
 * comma-separated list of them.
 */
package com.bradara.android.core.rest.mediaaccess;

import com.bradara.android.core.rest.mediaaccess.model.MediaAccessRights;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MediaAccessRestClient {

    @GET("/v1/access-rights")
    Single<List<MediaAccessRights>> loadAccessRights(@Query("mediaAssetIds") final String assetId);

}
