/*
 * Request body carrying the ids of albums to delete as boxed longs.
 */
package com.sylera.pocketradio.model.param;

import java.util.List;

public class AlbumDelIdsBody {
    public List<Long> ids;
}
