package fd

/** One site tile: its icon and its label. */
data class ListItem(val icon: Int, val name: String)
