/*
 * Checks GsonRequest.parseNetworkResponse directly, without a request queue. A JSON body becomes
 * the target class, the literal null becomes a successful null result, and a body that is not JSON
 * yields a ParseError.
 */
package com.telnolor.pricereaderv2.volley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.telnolor.pricereaderv2.models.Product;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class GsonRequestTest {
    /**
     * Null headers and no-op listeners are enough because only parsing is tested and the URL is
     * never fetched.
     */
    private final GsonRequest<Product> request = new GsonRequest<>(Request.Method.GET,
            "http://localhost/PriceReaderApi/products/reference/1001", Product.class, null, product -> { }, error -> { });

    @Test
    public void theAnswersJsonBecomesTheClassAndNullStaysNull() {
        assertEquals("Arroz", parse("{\"product_name\":\"Arroz\",\"units\":[{\"factor\":12}]}").result.getProduct_name());
        // Gson turns the literal null into a null object, which must come back as a success with a
        // null result rather than as an error.
        assertNull(parse("null").result);
    }

    @Test
    public void anAnswerThatIsNoJsonIsAParseError() {
        assertTrue(parse("<html>").error instanceof ParseError);
    }

    private Response<Product> parse(String body) {
        return request.parseNetworkResponse(new NetworkResponse(body.getBytes(StandardCharsets.UTF_8)));
    }
}
