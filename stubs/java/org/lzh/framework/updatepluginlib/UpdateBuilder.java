// Stand-in for UpdatePlugin 3.x's UpdateBuilder: UpdatePlugin is not served by any registry here.
package org.lzh.framework.updatepluginlib;

/** One update flow over a configuration; the configuration is read at each step of the flow. */
public final class UpdateBuilder {
    private final UpdateConfig config;

    private UpdateBuilder(UpdateConfig config) {
        this.config = config;
    }

    public static UpdateBuilder create(UpdateConfig config) {
        return new UpdateBuilder(config);
    }

    public UpdateConfig getConfig() {
        return config;
    }
}
