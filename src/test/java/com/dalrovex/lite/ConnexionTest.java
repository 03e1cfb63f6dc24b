/*
 * Checks two Connexion services against a local mock server: what URL path and query each call
 * sends, and that a JSON reply parses.
 */
package com.dalrovex.lite;

import static org.junit.Assert.assertEquals;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import retrofit2.Retrofit;

public class ConnexionTest {

    @Test
    public void servicesSendTheirArgumentsAndParseTheReply() throws Exception {
        MockWebServer server = new MockWebServer();
        // Replies go out in queue order: the cover body to the first call, an empty object to the
        // second.
        server.enqueue(new MockResponse().setBody("{\"cover\":{\"source\":\"c.jpg\"}}"));
        server.enqueue(new MockResponse().setBody("{}"));
        // newBuilder keeps Connexion's settings and converters and swaps only the base URL.
        Retrofit retrofit = new Connexion().retrofit.newBuilder().baseUrl(server.url("/")).build();

        assertEquals("c.jpg", retrofit.create(Connexion.GetCoverService.class).get("42", "cover", "tok")
                .execute().body().getAsJsonObject("cover").get("source").getAsString());
        // The id becomes the path segment, and the other arguments become query fields in this
        // order.
        assertEquals("/42/?fields=cover&access_token=tok", server.takeRequest().getPath());

        retrofit.create(Connexion.GetPictureService.class).get("42", 100, 200, "tok").execute();
        assertEquals("/42/?width=100&height=200&access_token=tok", server.takeRequest().getPath());
        server.shutdown();
    }
}
