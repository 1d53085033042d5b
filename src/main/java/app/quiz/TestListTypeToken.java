package app.quiz;

import app.model.TestCategory;

import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the generic list type used to deserialize the test list.
public class TestListTypeToken extends TypeToken<List<TestCategory>> {

    /**
     * The constructor body is empty and the argument is not stored.
     */
    public TestListTypeToken(TestListResponseListener testListResponseListener) {
    }
}
