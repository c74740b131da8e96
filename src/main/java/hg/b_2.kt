package hg

object b_2 {
  /**
   * Both arguments are ignored; calling this has no effect on them.
   */
  fun a(event: i0_2, progressInfo: f0_2) {
    // Do nothing.
  }
}
