/*
 * Tests that running the initializer processor for the PrintArgs main class puts three
 * default-properties -P options ahead of the user's arguments, and that setting a system property
 * leaves the arguments untouched.
 */
package nz.net.dramevan.bathe.initializer

import bathe.BatheInitializerProcessor
import org.junit.Test

class DefaultPropertyInitializerTest {

    private String[] process(String... args) {
        // Passes the test class loader so the processor looks up resources on the test classpath.
        new BatheInitializerProcessor().process(args, 'PrintArgs', getClass().classLoader)
    }

    @Test
    void addsFoundDefaultPropertiesAheadOfArguments() {
        // The three options must appear in exactly this order, before 'x' and 'y'.
        assert process('x', 'y') as List == ['-Pclasspath:/META-INF/resources/osnz/default.properties',
                '-Pclasspath:/META-INF/default.properties', '-Pclasspath:default.properties', 'x', 'y']
    }

    @Test
    void disablePropertySkipsIt() {
        System.setProperty('bathe.disable.default-property-initializer', '')
        try {
            assert process('x', 'y') as List == ['x', 'y']
        } finally {
            // Cleared in finally so the disabling property cannot leak into the other test, whose
            // expected list needs the options added.
            System.clearProperty('bathe.disable.default-property-initializer')
        }
    }
}
