package app.quiz;

import app.model.TestCategory;

import c.e.f.d0.a_2;

import java.util.List;

// Captures the generic list type used to deserialize the test list.
public class TestListTypeToken extends a_2<List<TestCategory>> {

    /**
     * The constructor body is empty and the argument is not stored.
     */
    public TestListTypeToken(TestListResponseListener testListResponseListener) {
    }
}
