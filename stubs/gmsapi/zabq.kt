// Stand-in for Play services base's zabq (its members are package-private in the real library): an API call queue.
package gmsapi

class zabq {
    fun f() {}
}
