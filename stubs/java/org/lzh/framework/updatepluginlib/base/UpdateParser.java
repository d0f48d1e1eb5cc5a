// Stand-in for UpdatePlugin 3.x's UpdateParser: UpdatePlugin is not served by any registry here.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

/** Turns the check worker's response into an Update; runs on the main thread, a throw ends the check as an error. */
public abstract class UpdateParser {
    public abstract Update parse(String response) throws Exception;
}
