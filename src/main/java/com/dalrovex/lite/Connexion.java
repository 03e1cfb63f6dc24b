/*
 * Holds a Retrofit client for the Graph API base URL, whose Gson converter serializes null fields,
 * and two GET service interfaces that put an ID into the path and return the reply as a raw JSON
 * object.
 */
package com.dalrovex.lite;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class Connexion {

    public static final String API_URL = "https://graph.facebook.com/";
    Context context;

    public Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(API_URL)
            .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()))
            .build();

    public interface GetPictureService {
        @GET("{ID}/")
        Call<JsonObject> get(  @Path("ID") String id, @Query("width") int width, @Query("height") int height, @Query("access_token") String access_token);
    }

    public interface GetCoverService {
        /**
         * Unlike the picture service, this one asks for a named fields list instead of a width and
         * height.
         */
        @GET("{ID}/")
        Call<JsonObject> get(  @Path("ID") String id, @Query("fields") String field, @Query("access_token") String access_token);
    }

}
