package messaging

/** Set on the push handler once the app is up; until then it routes no message. */
interface MessageListener
