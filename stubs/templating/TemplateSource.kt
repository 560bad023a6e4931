// Stand-in for DivKit's TemplateProvider (renamed in the tree): a template by id.
package templating

import templates.Template

interface TemplateSource {
    fun get(templateId: String): Template?
}
