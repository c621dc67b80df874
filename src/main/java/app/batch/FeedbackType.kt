/*
 * The kinds of moment passed to DefaultFeedbackProvider.feedback; REVEAL is the only one.
 */
package app.batch

enum class FeedbackType {
    REVEAL
}
