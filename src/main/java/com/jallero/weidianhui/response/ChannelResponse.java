/*
 * Wraps a single list of channel strings, returned by its getter without copying.
 */
package com.jallero.weidianhui.response;

import java.util.List;

public class ChannelResponse {
    private List<String> index;

    public List<String> getIndex() {
        return index;
    }
}
