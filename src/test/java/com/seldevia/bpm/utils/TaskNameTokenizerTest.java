package com.seldevia.bpm.utils;

import org.junit.Test;

/** The tokenizer's own command-line check: place holders in braces of a task name are replaced, text outside kept. */
public class TaskNameTokenizerTest {

    @Test
    public void mainChecksItsPlaceHolders() {
        // This passes if main returns without throwing; nothing it prints is checked.
        TaskNameTokenizer.main(new String[0]);
    }
}
