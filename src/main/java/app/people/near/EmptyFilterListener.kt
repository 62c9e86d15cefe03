/*
 * Declares a contact selection listener implementation whose class body adds no members.
 */
package app.people.near

import app.contacts.ui.PeopleListAdapter

class EmptyFilterListener: PeopleListAdapter.ContactSelectionListener {
}
