/*
 * Mutable point compared and hashed by x and y; e.g. (1, 2) hashes to 31*1+2 = 33, and changing
 * either field changes the hash.
 */
package app.showcase

class CircleCenter(var x: Int, var y: Int) {
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else when (other) {
            is CircleCenter -> x == other.x && y == other.y
            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = x
        result = 31 * result + y
        return result
    }

    override fun toString(): String {
        return "CircleCenter(x=$x, y=$y)"
    }
}
