package model

/**
 * The price floors an ad is requested at, tried from high to no floor.
 */
enum class FloorLevel {
    HIGH_FLOOR,
    MID_FLOOR,
    NO_FLOOR
}
