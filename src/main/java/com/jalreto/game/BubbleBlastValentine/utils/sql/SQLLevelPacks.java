/*
 * Ordered list of pack rows, as getAllLevelsPacks fills it.
 */
package com.jalreto.game.BubbleBlastValentine.utils.sql;

import java.util.ArrayList;

public final class SQLLevelPacks extends ArrayList<SQLLevelPackInfo> {
}
