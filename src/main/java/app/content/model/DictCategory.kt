package app.content.model

/** A dictionary entry (/dict/findByCategory) is a Category. */
typealias DictCategory = Category
