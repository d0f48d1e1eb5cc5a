/*
 * Room converters that store BigDecimal values as Long and read them back, plus an Int-to-Boolean
 * mapping.
 */
package com.syririx.live.database

import androidx.room.TypeConverter
import java.math.BigDecimal

class TypeConverterUtils {

    @TypeConverter
    fun bigDecimalToLong(bigDecimal: BigDecimal?): Long {
        // Null becomes 0 and any fraction is dropped, so 2.9 is stored as 2.
        return bigDecimal?.toLong() ?: 0
    }

    @TypeConverter
    fun intToBoolean(int: Int): Boolean {
        return int == 1
    }

    @TypeConverter
    fun longToBigDecimal(long: Long): BigDecimal {
        return BigDecimal.valueOf(long)
    }
}
