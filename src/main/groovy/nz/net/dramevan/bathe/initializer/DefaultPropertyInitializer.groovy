/*
 * Adds a -Pclasspath: argument for each listed default.properties resource found on the classpath,
 * placing these ahead of the caller's own arguments.
 */
package nz.net.dramevan.bathe.initializer

import bathe.BatheInitializer

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class DefaultPropertyInitializer implements BatheInitializer {

    private Logger logger = LoggerFactory.getLogger(DefaultPropertyInitializer)

    private static final String DEFAULT_PROPERTY_PREFIX = "-Pclasspath:"

    /**
     * A path without a leading slash is resolved by getResourceAsStream relative to this class's
     * package; the rest from the classpath root.
     */
    private static final List<String> DEFAULT_PROPERTY_PATH_LIST = [
            "default.properties",
            "/META-INF/default.properties",
            "/META-INF/baseconfig/default.properties",
            "/META-INF/resources/default.properties",
            "/META-INF/resources/uoa/default.properties",
            "/META-INF/resources/osnz/default.properties"
    ]

    @Override
    public int getOrder() {
        return -10
    }

    @Override
    public String getName() {
        return "default-property-initializer"
    }

    @Override
    public String[] initialize(String[] args, String jumpClass) {

        ArrayList appArguments = args as ArrayList

        // Reverse, append, reverse back puts found paths first, in reverse list order: args [a]
        // with the first two found gives [-Pclasspath:/META-INF/default.properties,
        // -Pclasspath:default.properties, a].
        Collections.reverse(appArguments) //reverse

        // each default properties file found on the classpath is added as a -Pclasspath: argument
        DEFAULT_PROPERTY_PATH_LIST.each { String path ->

            InputStream is = getClass().getResourceAsStream(path)
            // A null stream means the resource is absent, so nothing is added.
            if(is) {
                is.close()
                appArguments.add(DEFAULT_PROPERTY_PREFIX + path)
                logger.debug("Initializing default property: " + path)
            }
        }

        Collections.reverse(appArguments) //revert
        return appArguments.toArray(new String[appArguments.size()])
    }
}
