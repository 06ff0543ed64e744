package S2

/**
 * A class of the app under its shrunk name, written from its one caller: the action code that a tool
 * item's two-argument callback receives with the item (DispatchLambda case 2 passes 3).
 */
class a_2(@JvmField val code: Int)
