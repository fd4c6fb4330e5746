// Example application standing in for the user's own: prints its arguments.
class PrintArgs {
    static void main(String[] args) {
        println args.join(' ')
    }
}
